package com.bralario.eko.listener;

/**
 * The type of an AppConfig listener slot.
 */
public interface TransactionsListener {
}
