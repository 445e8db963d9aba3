// Stand-in for com.google.firebase.auth.AuthCredential: what a user signs in or re-authenticates
// with; getProvider() names the kind ("password", "google.com").
package com.google.firebase.auth;

public abstract class AuthCredential {
    public abstract String getProvider();
}
