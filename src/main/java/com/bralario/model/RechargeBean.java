package com.bralario.model;

/**
 * A recharge that another screen made, handed to BalUpdateListener.onUpdate.
 */
public class RechargeBean {
}
