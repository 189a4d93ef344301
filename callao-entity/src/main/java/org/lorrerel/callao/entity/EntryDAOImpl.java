package org.lorrerel.callao.entity;

/**
 * Entry dao implementation.
 */
public class EntryDAOImpl<E extends Entry> extends EntryDAOAbstract<E> {
    //empty
}
