/*
 * Callback for PIN authentication, passing the session, two strings and a parameter map.
 */
package com.bralario.secure;

import com.bralario.appsession.SessionManager;

import java.util.Map;

public interface PinListener {

    void PinAuth(SessionManager sessionManager, String txtType, String desc, Map<String, String> map);
}
