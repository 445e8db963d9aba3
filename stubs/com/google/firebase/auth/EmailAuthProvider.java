// Stand-in for com.google.firebase.auth.EmailAuthProvider: builds email and password credentials.
package com.google.firebase.auth;

public final class EmailAuthProvider {
    public static final String PROVIDER_ID = "password";

    private EmailAuthProvider() {
    }

    public static AuthCredential getCredential(String email, String password) {
        return new g9.f(email, password, null, null, false);
    }
}
