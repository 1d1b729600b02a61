package com.welsalio.app.api.pojo.user;

/**
 * A points record (api.php/user/pointsRecord); the app reads none of its keys.
 */
public class PointsRecord {
}
