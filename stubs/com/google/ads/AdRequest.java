/*
 * Stand-in for the ad SDK's ad request: it carries nothing, since no ad service is reached.
 */
package com.google.ads;

public class AdRequest {
}
