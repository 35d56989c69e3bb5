/*
 * Exception carrying an API error's dev and user messages, an ErrorKind and an HTTP code, which
 * default to UNKNOWN and 500. It is built empty, from a JSON object's message and extraData
 * fields, around a Throwable, or by Gson from an error body. errorKind and httpCode are transient,
 * so Gson leaves them at their defaults and callers set them afterwards.
 */
package com.brideto.network;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;

import javax.annotation.Nullable;

import okhttp3.ResponseBody;

import retrofit2.HttpException;
import retrofit2.Response;

public class APIErrorImpl extends Exception implements APIError {
   private String devMessage;
   private String userMessage;
   private transient ErrorKind errorKind = ErrorKind.UNKNOWN;
   private transient Integer httpCode = 500;

   /**
    * Gson also builds instances through this constructor, so these texts remain whenever the JSON
    * lacks devMessage or userMessage keys.
    */
   public APIErrorImpl() {
       this.devMessage = "No dev message";
       this.userMessage = "Unknown error";
   }

   /**
    * message becomes devMessage and extraData becomes userMessage. A missing key makes get return
    * null and getAsString throw.
    */
   public APIErrorImpl(JsonObject responseJson) {
       this.devMessage = responseJson.get("message").getAsString();
       this.userMessage = responseJson.get("extraData").getAsString();
   }

   /**
    * Both messages stay null here until a caller sets them.
    */
   public APIErrorImpl(Throwable cause) {
      super(cause);
   }

   @Nullable
   public static APIErrorImpl fromHttpException(HttpException exception) {
      String bodyString;
      Response<?> response = exception.response();
      if (response == null) {
         return null;
      }

      ResponseBody errorBody = response.errorBody();
      if (errorBody == null) {
         return null;
      }

      try {
         // string() consumes the body, so it cannot be read a second time.
         bodyString = errorBody.string();
      } catch (IOException e) {
         return null;
      }

      Type errorType = new TypeToken<APIErrorImpl>() {}.getType();
      try {
         return new Gson().fromJson(bodyString,errorType);
      } catch (JsonParseException e) {
         return null;
      }
   }

   public String getDevMessage() {
      return this.devMessage;
   }

   public String getUserMessage() {
      return this.userMessage;
   }

   public ErrorKind getKind() {
      return this.errorKind;
   }

   public Integer getHttpCode() {
      return this.httpCode;
   }

   public void setErrorKind(ErrorKind errorKind) {
      this.errorKind = errorKind;
   }

   public void setDevMessage(String devMessage) {
      this.devMessage = devMessage;
   }

   public void setUserMessage(String userMessage) {
      this.userMessage = userMessage;
   }

   public void setHttpCode(Integer httpCode) {
      this.httpCode = httpCode;
   }
}
