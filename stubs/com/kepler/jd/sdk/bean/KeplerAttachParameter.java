// Stand-in for the JD Kepler SDK: extra parameters of an open-page call.
package com.kepler.jd.sdk.bean;

public class KeplerAttachParameter {
}
