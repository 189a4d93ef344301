package org.lorrerel.callao.entity;

/**
 * Entry dao.
 */
public final class EntryDAO extends EntryDAOImpl<Entry> {
    //empty
}
