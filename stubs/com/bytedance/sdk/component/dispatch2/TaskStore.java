// Stand-in for the ad SDK class TaskStore (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.dispatch2;

public interface TaskStore {
    void delete(com.bytedance.sdk.component.dispatch2.TaskRecord p0);
    void insert(com.bytedance.sdk.component.dispatch2.TaskRecord p0);
    java.util.List<com.bytedance.sdk.component.dispatch2.TaskRecord> loadAll();
    void update(com.bytedance.sdk.component.dispatch2.TaskRecord p0);
}
