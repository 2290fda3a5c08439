/*
 * Packs four boxed values: remote longitude/latitude, distance, random seed and page type. Because
 * they are objects rather than primitives, a receiver can tell an absent value (null) from a zero.
 */
package com.nordelin.tjhx.event;

/**
 * @类名：HomeSearchEvent
 */
public class HomeSearchEvent {
    public String remoteLngLat;
    public Double distance;
    public Long randSeed;
    public Integer pageType;

    public HomeSearchEvent(String remoteLngLat, Double distance, Long randSeed, Integer pageType) {
        this.remoteLngLat = remoteLngLat;
        this.distance = distance;
        this.randSeed = randSeed;
        this.pageType = pageType;
    }
}
