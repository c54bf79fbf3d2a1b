package model;

/**
 * The "data" object of the camera's firmware requests: WiFi UpgradeActivity sends an empty one
 * with /cmd/upgrade/start, and StatusFragment parses the upgrade check's data into it. No field
 * of it is read or set.
 */
public class UpgradeRequestData {
}
