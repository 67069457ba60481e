/*
 * Merges every response collected in the results into one ad. For each node it finds the child ad
 * element and folds the values read from it into running accumulators and two sets, then passes
 * the accumulators to the builder. If m_2.a returns no error for the built ad, it queues an h_2
 * task with a priority chosen from the ad type and setting bx. Otherwise it reports the error with
 * code -6 through m_2.a.
 */
package com.applovin.impl.sdk.e;

import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdType;

import java.util.HashSet;

import text.StringDecoder;

/**
 * Builds an ad from the collected responses and queues the task that processes it.
 */
public class w extends d {

    /**
     * Collected responses, in the order earlier steps appended them.
     */
    public final com.applovin.impl.c.e a;
    public final AppLovinAdLoadListener b_4;

    public w(final com.applovin.impl.c.e results,
             final AppLovinAdLoadListener listener,
             final com.applovin.impl.sdk.o_2 sdk) {
        super(StringDecoder.decode(""), sdk);

        this.b_4 = listener;
        this.a = results;
    }

    @Override
    public void run() {
        if (com.applovin.impl.sdk.y.a()) {
            h.b(g, StringDecoder.decode(""));
        }

        String adTitle = "";
        String adStrings = "";
        // Each parser below receives the current value and its return replaces it, so every node's
        // data passes through the same accumulator in node order.
        com.applovin.impl.c.j_2 description = null;
        com.applovin.impl.c.n_2 videosClicks = null;
        com.applovin.impl.c.d mediaFiles = null;
        com.applovin.impl.c.c variants = null;

        final int nodeCount = a.b().size();
        // The node count only sets the initial capacity; because these are sets, duplicate entries
        // collapse.
        final HashSet<com.applovin.impl.c.k_2> trackings = new HashSet<>(nodeCount);
        final HashSet<com.applovin.impl.c.k_2> eventTrackings = new HashSet<>(nodeCount);

        for (com.applovin.impl.sdk.utils.aa node : a.b()) {
            // Which child is looked up depends on m_2.a(node), the same test u uses to decide
            // whether to queue another link.
            com.applovin.impl.sdk.utils.aa adElement = node.c(StringDecoder.decode(com.applovin.impl.c.m_2.a(node) ? "" : ""));
            if (adElement != null) {
                com.applovin.impl.sdk.utils.aa adTitleElement = adElement.c(StringDecoder.decode(""));
                if (adTitleElement != null) {
                    description = com.applovin.impl.c.j_2.a(adTitleElement, description, f_3);
                }

                // The value accumulated so far is passed in, so each node's lookup receives what
                // earlier nodes produced.
                adTitle = com.applovin.impl.c.m_2.a(adElement, StringDecoder.decode(""), adTitle);
                adStrings = com.applovin.impl.c.m_2.a(adElement, StringDecoder.decode(""), adStrings);
                com.applovin.impl.c.m_2.a(adElement.a(StringDecoder.decode("")), trackings, a, f_3);

                // Entries from this nested element go into the same trackings set as the direct
                // ones above.
                com.applovin.impl.sdk.utils.aa trackingEventsElement = adElement.b(StringDecoder.decode(""));
                if (trackingEventsElement != null) {
                    com.applovin.impl.c.m_2.a(trackingEventsElement.a(StringDecoder.decode("")), trackings, a, f_3);
                }

                com.applovin.impl.sdk.utils.aa adVariantsElement = adElement.c(StringDecoder.decode(""));
                if (adVariantsElement != null) {
                    variants = com.applovin.impl.c.c.a(adVariantsElement, variants, a, f_3);
                }

                com.applovin.impl.c.m_2.a(adElement.a(StringDecoder.decode("")), eventTrackings, a, f_3);
                com.applovin.impl.sdk.utils.aa creatives = adElement.b(StringDecoder.decode(""));

                if (creatives != null) {
                    // A creative with the first child kind is handled and skipped with continue;
                    // otherwise only one that has a linear child can contribute media files, and
                    // any other is logged.
                    for (com.applovin.impl.sdk.utils.aa creative : creatives.d()) {
                        com.applovin.impl.sdk.utils.aa videos = creative.b(StringDecoder.decode(""));

                        if (videos != null) {
                            videosClicks = com.applovin.impl.c.n_2.a(videos, videosClicks, a, f_3);
                            continue;
                        }

                        com.applovin.impl.sdk.utils.aa linear = creative.c(StringDecoder.decode(""));

                        if (linear != null) {
                            com.applovin.impl.sdk.utils.aa mediaList = linear.c(StringDecoder.decode(""));

                            if (mediaList != null) {
                                mediaFiles = com.applovin.impl.c.d.a(mediaList, mediaFiles, a, f_3);
                            }
                        } else {
                            if (com.applovin.impl.sdk.y.a()) {
                                h.e(g, StringDecoder.decode("") + creative);
                            }
                        }
                    }
                }
            } else {
                if (com.applovin.impl.sdk.y.a()) {
                    // Nodes without the expected ad element are logged and contribute nothing.
                    h.e(g, StringDecoder.decode("") + node);
                }
            }
        }

        // Create our ad
        com.applovin.impl.c.a ad = new com.applovin.impl.c.a.a_2()
                .a(f_3)
                .a(a.c())
                .b(a.d())
                .a(a.e())
                .a(a.f())
                .a(adTitle)
                .b(adStrings)
                .a(description)
                .a(videosClicks)
                .a(mediaFiles)
                .a(variants)
                .a(trackings)
                .a(variants)
                .b(eventTrackings)
                .a();

        // A null return means no error, the only case that proceeds to queuing the h_2 task.
        com.applovin.impl.c.f maybeError = com.applovin.impl.c.m_2.a(ad);
        if (maybeError == null) {
            if (com.applovin.impl.sdk.y.a()) {
                h.b(g, StringDecoder.decode("") + ad);
            }

            ad.g().b();

            h_2 adResourceCacheTask = new h_2(ad, f_3, b_4);

            // Same scheme as for JSON ads but keyed on type alone: with bx on, REGULAR gets f,
            // INCENTIVIZED g, NATIVE h, and anything else keeps i_3.
            r.b taskPriority = r.b.i_3;
            if (f_3.a(com.applovin.impl.sdk.c.b.bx)) {
                if (ad.getType() == AppLovinAdType.REGULAR) {
                    taskPriority = r.b.f;
                } else if (ad.getType() == AppLovinAdType.INCENTIVIZED) {
                    taskPriority = r.b.g;
                } else if (ad.getType() == AppLovinAdType.NATIVE) {
                    taskPriority = r.b.h;
                }
            }

            f_3.G().a(adResourceCacheTask, taskPriority);
        } else {
            // Failure uses the same reporter and -6 code as u's error path.
            com.applovin.impl.c.m_2.a(a, b_4, maybeError, -6, f_3);
        }
    }
}
