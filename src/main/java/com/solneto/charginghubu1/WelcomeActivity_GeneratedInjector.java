/*
 * Declares the injection method that ActivityC implements for WelcomeActivity.
 */
package com.solneto.charginghubu1;

public interface WelcomeActivity_GeneratedInjector {
  void injectWelcomeActivity(WelcomeActivity welcomeActivity);
}
