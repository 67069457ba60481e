/*
 * Orders candidate urls for retrying and hands them out one by one across a bounded number of
 * rounds. Outcomes recorded through Candidate.markSucceeded and markFailed go into two static sets
 * shared by every rotator. Each new list-based rotator uses those sets to put unrecorded urls
 * first, then failed ones, then succeeded ones. Callers loop with hasNext and next, and each
 * Candidate carries its position in that overall sequence.
 */
package com.bykv.vk.openvk.component.video.proxy;

import text.StringDecoder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;

public class UrlRotator
{
    public static final Set<String> succeeded = new HashSet<>();
    public static final Set<String> failed = new HashSet<>();

    public final ArrayList<Candidate> candidates;
    public final int size;
    public final int maxRounds;
    public int index = -1;
    public int round = 0;

    public UrlRotator(List<String> urls)
    {
        if (urls.isEmpty())
            throw new IllegalArgumentException(StringDecoder.decode(""));

        size = urls.size();
        candidates = new ArrayList<>(size);

        ArrayList<Candidate> lastResort = null;
        ArrayList<Candidate> veryLastResort = null;
        for (String url : urls)
        {
            Candidate candidate = new Candidate(url);
            // A url present in both sets counts as succeeded, because that set is checked first;
            // order within each group follows the input.
            if (succeeded.contains(url))
            {
                if (veryLastResort == null)
                    veryLastResort = new ArrayList<>();
                veryLastResort.add(candidate);
            }
            else if (failed.contains(url))
            {
                if (lastResort == null)
                    lastResort = new ArrayList<>();
                lastResort.add(candidate);
            }
            else
                candidates.add(candidate);
        }
        if (lastResort != null)
            candidates.addAll(lastResort);
        if (veryLastResort != null)
            candidates.addAll(veryLastResort);

        Integer maxRoundsOverride = VideoCacheConfig.maxRoundsOverride;
        // Without a positive override, a single url is tried twice and a longer list once.
        // Example: one url gives maxRounds 2, so next returns it two times.
        if (maxRoundsOverride == null || maxRoundsOverride <= 0)
            maxRounds = size >= 2 ? 1 : 2;
        else
            maxRounds = maxRoundsOverride;
    }

    public UrlRotator(String url)
    {
        // Skips the shared sets and the override, giving exactly one candidate and one round.
        candidates = new ArrayList<>(1);
        candidates.add(new Candidate(url));
        size = 1;
        maxRounds = 1;
    }

    public static Set<String> getSucceeded()
    {
        return succeeded;
    }

    public static Set<String> getFailed()
    {
        return failed;
    }

    public boolean hasNext()
    {
        return round < maxRounds;
    }

    public Candidate next()
    {
        if (hasNext())
        {
            int nextIndex = index + 1;
            // Reaching the last candidate ends the round: round increments and index resets to -1
            // before position is computed, which keeps positions consecutive. Example with size 3
            // and two rounds: positions run 0, 1, 2, then 3, 4, 5.
            if (nextIndex >= size - 1)
            {
                index = -1;
                ++round;
            }
            else
                index = nextIndex;
            Candidate candidate = candidates.get(nextIndex);
            candidate.position = round * size + index;
            return candidate;
        }
        throw new NoSuchElementException();
    }

    public class Candidate
    {
        /**
         * Set on each next call; the same Candidate object comes back in every round, so it holds
         * only the latest position.
         */
        public int position;

        public final String url;

        public Candidate(String url)
        {
            this.url = url;
        }

        public void markSucceeded()
        {
            UrlRotator.getSucceeded().add(url);
        }

        public void markFailed()
        {
            UrlRotator.getFailed().add(url);
        }

        @Override
        public String toString()
        {
            return url;
        }
    }
}
