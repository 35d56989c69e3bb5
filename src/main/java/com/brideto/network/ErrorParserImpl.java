/*
 * Builds an APIErrorImpl from a failed Retrofit response by reading its JSON error body in one of
 * three layouts, or from a thrown error tagged NETWORK. Every response path sets the response's
 * status code.
 */
package com.brideto.network;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import retrofit2.Response;

public class ErrorParserImpl implements ErrorParser {
   @Override
   public APIErrorImpl parserError(Response<?> error) {
      APIErrorImpl apiError;
      // With no body there is nothing to parse, so the result is SERIALIZATION with placeholder
      // messages and the status code.
      if (error.errorBody() == null) {
         apiError = new APIErrorImpl();
         apiError.setErrorKind(ErrorKind.SERIALIZATION);
         apiError.setHttpCode(error.code());
         return apiError;
      }

      JsonParser jsonParser = new JsonParser();
      try {
         JsonElement element = jsonParser.parse(error.errorBody().charStream());
         JsonObject responseJson = element.getAsJsonObject();
         // The three layouts are checked in order. First comes a non-null extraParam object read
         // by Gson, then a top-level extraData handled by the JSON constructor. Otherwise optional
         // devMessage and userMessage keys are read, and the kind stays UNKNOWN.
         if (responseJson.has("extraParam") && !responseJson.get("extraParam").isJsonNull()) {
            JsonObject extraParam = responseJson.getAsJsonObject("extraParam");
            apiError = new Gson().fromJson(extraParam, APIErrorImpl.class);
            apiError.setErrorKind(ErrorKind.API);
         } else if (responseJson.has("extraData")){
             apiError = new APIErrorImpl(responseJson);
             apiError.setErrorKind(ErrorKind.API);
         } else {
            apiError = new APIErrorImpl();
            if (responseJson.get("devMessage") != null) {
               String devMessage = responseJson.get("devMessage").getAsString();
               apiError.setDevMessage(devMessage);
            }

            if (responseJson.get("userMessage") != null) {
               String userMessage = responseJson.get("userMessage").getAsString();
               apiError.setUserMessage(userMessage);
            }
         }
      } catch (Exception e) {
         apiError = new APIErrorImpl();
         apiError.setErrorKind(ErrorKind.HTTP);
         apiError.setUserMessage(error.message());
         apiError.setDevMessage(error.toString());
      }

      apiError.setHttpCode(error.code());
      return apiError;
   }

   @Override
   public APIErrorImpl parserError(Throwable throwable) {
      APIErrorImpl apiError = new APIErrorImpl(throwable);
      apiError.setErrorKind(ErrorKind.NETWORK);
      apiError.setUserMessage(throwable.getLocalizedMessage());
      apiError.setDevMessage(throwable.toString());
      return apiError;
   }
}
