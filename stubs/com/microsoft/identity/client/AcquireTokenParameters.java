// Stand-in for com.microsoft.identity.client.AcquireTokenParameters (MSAL; see PublicClientApplication):
// what an interactive sign-in asks for.
package com.microsoft.identity.client;

import android.app.Activity;

import java.util.List;
import java.util.Map;

public class AcquireTokenParameters {
    private final Builder builder;

    private AcquireTokenParameters(Builder builder) {
        this.builder = builder;
    }

    public AuthenticationCallback getCallback() {
        return builder.callback;
    }

    public static class Builder {
        private Activity activity;
        private String authority;
        private List<String> scopes;
        private Prompt prompt;
        private AuthenticationCallback callback;
        private List<Map.Entry<String, String>> queryParameters;

        public Builder startAuthorizationFromActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder fromAuthority(String authority) {
            this.authority = authority;
            return this;
        }

        public Builder withScopes(List<String> scopes) {
            this.scopes = scopes;
            return this;
        }

        public Builder withPrompt(Prompt prompt) {
            this.prompt = prompt;
            return this;
        }

        public Builder withCallback(AuthenticationCallback callback) {
            this.callback = callback;
            return this;
        }

        public Builder withAuthorizationQueryStringParameters(List<Map.Entry<String, String>> parameters) {
            this.queryParameters = parameters;
            return this;
        }

        public AcquireTokenParameters build() {
            return new AcquireTokenParameters(this);
        }
    }
}
