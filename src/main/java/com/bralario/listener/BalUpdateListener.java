package com.bralario.listener;

import com.bralario.appsession.SessionManager;
import com.bralario.model.RechargeBean;

/**
 * Told by one screen that balances or the session changed, so another can refresh.
 */
public interface BalUpdateListener {

    void onUpdate(SessionManager session, RechargeBean bean, String type, String strData);
}
