/*
 * Holds one chat message as a time, a text and a uid, and can be built empty and filled through
 * setters or built in one call.
 */
package com.dev.pomo.Class;

public class Chat {
    /**
     * Typed Object, so whatever getTime returns must be cast by the caller before use.
     */
    public Object time;
    public String text, uid;

    public Chat() {
    }

    public Chat(Object time, String text, String uid) {
        this.time = time;
        this.text = text;
        this.uid = uid;
    }

    public String getText() {
        return text;
    }

    public Object getTime() {
        return time;
    }

    public String getUid() {
        return uid;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTime(Object time) {
        this.time = time;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
