package com.dormelor.sdk.event.http.databean;

/**
 * A request parameter set of an incentive flow; the app reads none of its keys.
 */
public class ItemRewardFlow {
}
