// Stand-in for the ad SDK's task store TaskStore (not in the first commit): only the members its callers use.
package com.bytedance.sdk.component.dispatch2;

import java.util.List;

public interface TaskStore {
    List<TaskRecord> loadAll();

    void update(TaskRecord record);

    void delete(TaskRecord record);

    void insert(TaskRecord record);
}
