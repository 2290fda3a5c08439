// Stand-in for the JD Kepler SDK: page-open status listener (1 = loading started, 0 = ended).
package com.kepler.jd.Listener;

public interface OpenAppAction {

    void onStatus(int status);
}
