// Stand-in for com.google.firebase.auth.GoogleAuthProvider: turns the tokens of a Google sign-in
// (play-services-auth) into a credential for FirebaseAuth.signInWithCredential.
package com.google.firebase.auth;

public final class GoogleAuthProvider {
    public static final String PROVIDER_ID = "google.com";

    private GoogleAuthProvider() {
    }

    public static AuthCredential getCredential(String idToken, String accessToken) {
        if (idToken == null && accessToken == null) {
            throw new IllegalArgumentException("Must specify an idToken or an accessToken.");
        }
        return new GoogleAuthCredential(idToken, accessToken);
    }
}
