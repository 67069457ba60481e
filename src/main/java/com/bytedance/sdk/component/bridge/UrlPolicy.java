/*
 * Decides whether a page URL may call a bridge method. It combines fixed allow and block host
 * sets, an optional URL filter callback and, for remote calls, the RuleStore match. resolve first
 * works out a fallback from the host lists and the filter, then lets the rule-based result replace
 * it whenever that result is non-null. Listener registration is forwarded to the shared
 * RuleManager when one exists.
 */
package com.bytedance.sdk.component.bridge;

import android.net.Uri;

import androidx.annotation.MainThread;

import java.util.LinkedHashSet;
import java.util.Set;

import text.StringDecoder;

public class UrlPolicy {
    public final RuleStore ruleStore;
    public final Set<String> allowHosts;
    public final Set<String> blockHosts;
    public Storage.UrlFilter callback;
    /**
     * Read from the static field once, at construction, so a manager assigned later is not seen by
     * this instance.
     */
    public final RuleManager ruleManager = WebBridgeLoader.sharedManager;

    public UrlPolicy(RuleStore ruleStore, Set<String> allowHosts, Set<String> blockHosts) {
        this.ruleStore = ruleStore;
        // Copies the given sets, so later changes to the caller's sets do not affect this policy.
        if (allowHosts == null || allowHosts.isEmpty()) {
            this.allowHosts = new LinkedHashSet<>();
        } else {
            this.allowHosts = new LinkedHashSet<>(allowHosts);
        }
        if (blockHosts == null || blockHosts.isEmpty()) {
            this.blockHosts = new LinkedHashSet<>();
        } else {
            this.blockHosts = new LinkedHashSet<>(blockHosts);
        }
    }

    @MainThread
    public final synchronized Permission resolve(boolean remote, String url, BaseMethod method) throws RuleStore.RuleException {
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        if (host == null) {
            return null;
        }
        Permission p = null;
        // The allow loop runs after this, so a host that is both blocked and allowed ends up as
        // ALLOW.
        if (blockHosts.contains(host))
            p = Permission.DENY;
        for (String allowHost : allowHosts) {
            if (uri.getHost().equals(allowHost) ||
                    host.endsWith(StringDecoder.decode("") + allowHost)) {
                p = Permission.ALLOW;
                break;
            }
        }

        // The filter is consulted only when the host lists gave no answer. If the URL also matches
        // together with the method name, the result is null at once and rule lookup is skipped;
        // otherwise it falls back to ALLOW.
        if (p == null && callback != null && callback.matches(url)) {
            if (callback.matches(url, method.getName())) {
                return null;
            } else {
                p = Permission.ALLOW;
            }
        }
        Permission result = remote ? resolveRemote(url, method) : resolveLocal(url, method);
        // Local resolution returns null, so for local calls the answer is the host-list or filter
        // result, which may itself be null.
        return result != null ? result : p;
    }

    public final synchronized Permission resolveLocal(String url, BaseMethod method) {
        return resolveInternal(url, method, false);
    }

    public void removeListener(RuleManager.RuleListener listener) {
        if (ruleManager != null) {
            ruleManager.removeListener(listener);
        }
    }

    @MainThread
    public final synchronized Permission resolveRemote(String url, BaseMethod method) throws RuleStore.RuleException {
        return resolveInternal(url, method, true);
    }

    public void setCallback(Storage.UrlFilter callback) {
        this.callback = callback;
    }

    public void addListener(RuleManager.RuleListener listener) {
        if (ruleManager != null) {
            ruleManager.addListener(listener);
        }
    }

    // Only remote resolution consults the rule store; the method's required access must not exceed the matched level.
    private Permission resolveInternal(String url, BaseMethod method, boolean remote) {
        Permission result = null;
        if (remote && ruleStore != null) {
            RuleStore.RuleMatch ma = ruleStore.match(url, allowHosts);
            if (ma.blocked.contains(method.getName())) return null;
            if (ma.allowed.contains(method.getName())) return Permission.ALLOW;
            // Blocked method names take precedence over allowed ones. If the matched level
            // compares lower than the method's required access the result is null; an equal or
            // higher level is returned as is.
            boolean warning = ma.level.compareTo(method.getAccess()) < 0;
            result = warning ? null : ma.level;
        }
        return result;
    }
}
