package model;

/**
 * The "data" object of the camera's firmware upgrade request: WiFi UpgradeActivity sends an
 * empty one with /cmd/upgrade/start.
 */
public class UpgradeRequestData {
}
