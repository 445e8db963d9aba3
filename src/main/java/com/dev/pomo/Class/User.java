/*
 * Holds one user's profile: a name, an email, two referral code strings, an image URL, a register
 * date, a coin balance and an energy count. It has an empty constructor, a constructor that sets
 * every field, and a getter and setter per field. No setter validates or derives anything, so
 * callers must keep the fields consistent with each other.
 */
package com.dev.pomo.Class;

public class User {
    public String fullName, email, refCode, myRefCode, imageUrl;
    /**
     * Typed Object, so it holds whatever value callers store, and the result of getRegisterDate
     * must be cast before use.
     */
    public Object registerDate;
    /**
     * A float balance cannot hold amounts such as 0.1 exactly, so repeated additions can drift
     * from the expected total.
     */
    public float pomoCoin;
    public int energy;

    public User() {
    }

    public User(String fullName, String email, String refCode, String myRefCode, String imageUrl, Object registerDate, float pomoCoin, int energy) {
        this.fullName = fullName;
        this.email = email;
        this.refCode = refCode;
        this.myRefCode = myRefCode;
        this.imageUrl = imageUrl;
        this.registerDate = registerDate;
        this.pomoCoin = pomoCoin;
        this.energy = energy;
    }

    public String getEmail() {
        return email;
    }

    public int getEnergy() {
        return energy;
    }

    public String getFullName() {
        return fullName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getMyRefCode() {
        return myRefCode;
    }

    public float getPomoCoin() {
        return pomoCoin;
    }

    public String getRefCode() {
        return refCode;
    }

    public Object getRegisterDate() {
        return registerDate;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEnergy(int energy) {
        this.energy = energy;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setMyRefCode(String myRefCode) {
        this.myRefCode = myRefCode;
    }

    public void setPomoCoin(float pomoCoin) {
        this.pomoCoin = pomoCoin;
    }

    public void setRefCode(String refCode) {
        this.refCode = refCode;
    }

    public void setRegisterDate(Object registerDate) {
        this.registerDate = registerDate;
    }
}
