// Stand-in for the JD Kepler SDK: handle of an open-page task (only used as a field type).
package com.kepler.jd.sdk.bean;

public class KelperTask {
}
