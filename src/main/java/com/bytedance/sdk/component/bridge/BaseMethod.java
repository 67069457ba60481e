/*
 * Base for bridge methods: a name that the dispatcher assigns, and an access level that defaults
 * to PUBLIC.
 */
package com.bytedance.sdk.component.bridge;

public abstract class BaseMethod<P, R> {
    public String name;

    public String getName() {
        return name;
    }

    public Permission getAccess() {
        return Permission.PUBLIC;
    }

    public void setName(String name) {
        this.name = name;
    }
}
