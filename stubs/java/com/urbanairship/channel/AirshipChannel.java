// Stand-in for Airship's AirshipChannel (not served): its id is made when the channel is created;
// tag edits take effect when the editor is applied.
package com.urbanairship.channel;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class AirshipChannel {
    private final String id = UUID.randomUUID().toString();
    private final Set<String> tags = new HashSet<>();

    public String getId() {
        return id;
    }

    public Set<String> getTags() {
        return new HashSet<>(tags);
    }

    public TagEditor editTags() {
        return new TagEditor(tags);
    }
}
