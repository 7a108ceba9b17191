package com.bralario.rbldmr.listener;

/**
 * The type of an AppConfig listener slot.
 */
public interface TabRefershListener {
}
