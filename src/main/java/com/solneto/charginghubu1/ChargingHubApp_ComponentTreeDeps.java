/*
 * Empty final class with no members, so it holds no state or behavior.
 */
package com.solneto.charginghubu1;

public final class ChargingHubApp_ComponentTreeDeps {
}
