/*
 * Declares persistence for stored tasks: write, remove, look up by uuid, or read them all at once.
 */
package com.obleno.obfuscated.database;

import com.obleno.core.analytics.internal.model.AWSPinpointTask;

import java.util.List;

public interface AWSPinpointTaskDao {
    void delete(AWSPinpointTask task);

    AWSPinpointTask findByUUID(String uuid);

    List<AWSPinpointTask> getAll();

    void insert(AWSPinpointTask task);
}
