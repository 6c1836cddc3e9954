/*
 * Measures how long each fragment with a non-empty page code stays on screen and reports that span
 * to AnalyticsAPI as a "$ae_appview_screen" event. Resume and visibility-shown callbacks store a
 * start time in startTimes. Pause and visibility-hidden callbacks compute the elapsed time, send
 * it if it fits the configured bounds, and drop the start time. A fragment counts as shown only
 * when it and every parent fragment are not hidden and have a true user-visible hint.
 */
package com.dravovex.mpmetrics;

import android.annotation.TargetApi;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import internal.analytics.config.TrackingConfig;
import internal.analytics.config.PageCodeFilter;
import internal.analytics.common.FragmentVisibilityListener;
import internal.analytics.common.NumberUtils;
import internal.analytics.common.PageCodeProvider;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

@TargetApi(14)
public class FragmentLifecycleCallbacks extends FragmentManager.FragmentLifecycleCallbacks implements FragmentVisibilityListener {

    /**
     * Start timestamps in milliseconds, held in a WeakHashMap so an entry does not keep its
     * fragment reachable. A fragment with no entry sends no event when it leaves.
     */
    public WeakHashMap<Fragment, Long> startTimes;
    public WeakHashMap<Fragment, Boolean> trackedFragments;
    /**
     * Fragments between resume and pause, held by weak references. onFragmentVisibilityChanged
     * scans this list to find descendants of a fragment that has just become visible.
     */
    public ArrayList<WeakReference<Fragment>> resumedFragments;
    public final AnalyticsAPI analyticsApi;
    public final TrackingConfig config;

    public FragmentLifecycleCallbacks(final AnalyticsAPI analyticsAPI, TrackingConfig configuration) {
        this.analyticsApi = analyticsAPI;
        this.config = configuration;
        this.startTimes = new WeakHashMap<>();
        this.trackedFragments = new WeakHashMap<>();
        this.resumedFragments = new ArrayList<>();
    }

    /**
     * Sends the event only if a start time exists, the elapsed time lies in the config's [min,
     * max) range, and tracking is enabled. For example, 2547 ms gives delta 2547 and a session
     * length of 2.547 seconds before NumberUtils.round is applied. The start time is not removed
     * here; callers do that.
     */
    public final void trackPageLeave(Fragment fragment, String pageCode, JSONObject properties) {
        try {
            if (startTimes != null && startTimes.get(fragment) != null) {
                long length = System.currentTimeMillis() - startTimes.get(fragment);

                boolean min = length >= this.config.getMinSessionDuration();
                boolean max = length < this.config.getMaxSessionDuration();

                if (min && max && analyticsApi.isTrackingEnabled()) {
                    long delta = Math.round(length * 10) / 10;

                    JSONObject eventProperties = new JSONObject();
                    eventProperties.put("$ae_page_code", pageCode);

                    double session_length = delta / 1000.0;
                    try {
                        eventProperties.put("$ae_session_length", NumberUtils.round(session_length, 1, false));
                        this.analyticsApi.track("$ae_appview_screen", eventProperties, true);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false only for a PageCodeProvider with a non-empty page code that the filter allows,
     * or any such code when filtering is off. Every other fragment, including those that are not a
     * PageCodeProvider, counts as ignored.
     */
    public final Boolean isIgnoredFragment(Fragment fragment) {
        boolean flag = true;
        if (fragment instanceof PageCodeProvider) {
            String pageCode = ((PageCodeProvider) fragment).getPageCode();
            if (pageCode != null && pageCode.length() > 0) {
                if (this.config.isPageCodeFilterEnabled()) {
                    flag = !PageCodeFilter.isAllowed(pageCode);
                } else {
                    flag = false;
                }
            } else {
                flag = true;
            }
        }

        return flag;
    }

    @Override
    public void onFragmentPaused(@NonNull FragmentManager fm, @NonNull Fragment fragment) {

        // Breaking right after remove stops the for-each loop from continuing over the changed
        // list, which would throw ConcurrentModificationException. Only the first matching
        // reference is removed.
        for (WeakReference<Fragment> wfragment : resumedFragments) {
            if (wfragment.get() == fragment) {
                resumedFragments.remove(wfragment);
                break;
            }
        }
        if (fragment != null) {
            if (fragment instanceof PageCodeProvider) {
                String pageCode = ((PageCodeProvider) fragment).getPageCode();
                if (!this.config.isPageCodeFilterEnabled()) {
                    if (pageCode != null && pageCode.length() > 0) {
                        trackPageLeave(fragment, pageCode, null);
                    }
                } else if (pageCode != null && pageCode.length() > 0 && PageCodeFilter.isAllowed(pageCode)) {
                    trackPageLeave(fragment, pageCode, null);
                }
                // The start time is cleared even when no event was sent, so a later resume or
                // visibility change begins a fresh span.
                startTimes.remove(fragment);
                this.trackedFragments.remove(fragment);
            }
        }
    }

    @Override
    public void onFragmentResumed(@NonNull FragmentManager fm, @NonNull Fragment fragment) {

        if (fragment != null) {
            // Every resumed fragment is listed, even ignored or hidden ones, so a later visibility
            // change of an ancestor can still find it.
            resumedFragments.add(new WeakReference<>(fragment));
        }

        // Timing starts only when the fragment is tracked, is not hidden, has a true user-visible
        // hint, and has no hidden parent.
        if (fragment != null && isAncestorVisible(fragment) && !isIgnoredFragment(fragment) && !(fragment.isHidden() || !fragment.getUserVisibleHint())) {
            startTimes.put(fragment, System.currentTimeMillis());
        }
    }

    /**
     * When shown, this restarts timers for resumed, trackable, visible descendants of the given
     * fragment, and times the fragment itself only if there are none. When hidden, it ends that
     * fragment's span alone, as onFragmentPaused does, but leaves resumedFragments unchanged.
     */
    public void onFragmentVisibilityChanged(Boolean visiable, Fragment fragment) {
        if (visiable) {
            if (fragment != null) {
                List<Fragment> framents = new ArrayList<>();
                for (WeakReference<Fragment> wfragment : resumedFragments) {
                    if (wfragment != null && wfragment.get() instanceof PageCodeProvider) {
                        String pageCode = ((PageCodeProvider) wfragment.get()).getPageCode();
                        boolean canTrack = (pageCode != null && pageCode.length() > 0 && (!this.config.isPageCodeFilterEnabled() || PageCodeFilter.isAllowed(pageCode))) ? true : false;
                        if (canTrack) {
                            /***
                             * Kiểm tra navigation status của fragment được chấp nhận là có parent, khi kích hoạt là không bị ẩn
                             */
                            Fragment parent = wfragment.get().getParentFragment();
                            // True when the given fragment is the direct parent or any further
                            // ancestor of the resumed fragment.
                            boolean isCheckAncestor = (parent != null) ? ((parent == fragment) ? true : isAncestor(parent, fragment)) : false;
                            if (isCheckAncestor) {
                                if (!(wfragment.get().isHidden() || !wfragment.get().getUserVisibleHint()) && isAncestorVisible(wfragment.get())) {
                                    framents.add(wfragment.get());
                                }
                            }
                        }
                    }
                }

                // Falling back to the fragment itself means a container with no trackable children
                // is still timed.
                if (framents.isEmpty() && !isIgnoredFragment(fragment)) {
                    framents.add(fragment);
                }

                for (Fragment item : framents) {
                    startTimes.put(item, System.currentTimeMillis());
                }
            }
        } else {
            if (fragment != null) {
                if (fragment instanceof PageCodeProvider) {
                    String pageCode = ((PageCodeProvider) fragment).getPageCode();
                    if (!this.config.isPageCodeFilterEnabled()) {
                        if (pageCode != null && pageCode.length() > 0) {
                            trackPageLeave(fragment, pageCode, null);
                        }
                    } else if (pageCode != null && pageCode.length() > 0 && PageCodeFilter.isAllowed(pageCode)) {
                        trackPageLeave(fragment, pageCode, null);
                    }
                    startTimes.remove(fragment);
                    this.trackedFragments.remove(fragment);
                }
            }
        }
    }


    /**
     * Walks the parent chain recursively. It returns false at the first parent that is hidden or
     * has a false user-visible hint, and true on reaching a fragment without a parent. The
     * fragment's own state is not checked.
     */
    public final Boolean isAncestorVisible(Fragment fragment) {
        Fragment ancestor = fragment.getParentFragment();
        if (ancestor == null) {
            // Vì fragment không có ancestor, nên isAncestor sẽ luôn luôn là true
            return true;
        } else {
            if (ancestor.isHidden() || !ancestor.getUserVisibleHint())
                return false;
            else
                return isAncestorVisible(ancestor);
        }
    }


    /**
     * Returns true if candidate is found while walking upward through fragment's parents. A
     * fragment is never its own ancestor.
     */
    public final Boolean isAncestor(Fragment fragment, Fragment candidate) {
        Fragment ancestor = fragment.getParentFragment();
        if (ancestor != null) {
            if (ancestor == candidate)
                return true;
            else
                return isAncestor(ancestor, candidate);
        }
        return false;
    }
}
