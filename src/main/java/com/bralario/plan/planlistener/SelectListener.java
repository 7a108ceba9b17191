package com.bralario.plan.planlistener;

/**
 * The type of an AppConfig listener slot.
 */
public interface SelectListener {
}
