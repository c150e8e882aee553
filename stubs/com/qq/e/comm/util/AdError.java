/*
 * Stand-in for the ad SDK's AdError (an ad service, not rebuilt), handed to onNoAD when a load fails.
 */
package com.qq.e.comm.util;

public class AdError {
}
