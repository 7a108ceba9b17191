package com.bralario.listener;

/**
 * The type of an AppConfig listener slot.
 */
public interface DeleteListener {
}
