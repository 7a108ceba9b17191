package com.bralario.listener;

/**
 * Receives a server request's outcome on the main thread.
 */
public interface RequestListener {

    void onStatus(String status, String message);
}
