/* Stand-in for MenuAction of the com.clareinfotech AEPS SDK, which no registry serves:
 * the entries the SDK's main menu can show. */
package com.clareinfotech.aepssdk.data;

public enum MenuAction {
    CASH_WITHDRAWAL,
    AADHAR_PAY,
    BALANCE_ENQUIRY,
    MINI_STATEMENT,
    EKYC,
    DAILY_2FA_AEPS,
    DAILY_2FA_AADHAR_PAY
}
