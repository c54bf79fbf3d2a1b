package model;

/**
 * The "data" object of the camera's IR power request and of its IR status answer. The camera
 * fragment only creates and parses it; no field of it is read or set.
 */
public class RequestParams {
}
