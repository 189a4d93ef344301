/*
 * Holds the id, label, prefix and description of a journal, all four set by the constructor and
 * read back through getters. The services return it, and the tests use getId to find a journal
 * again by its ToPIA id.
 */
package org.lorrerel.callao.service.dto;

/**
 * A journal: its label, which names it, its prefix and its description.
 */
public class JournalDTO {

    /**
     * The tests pass this value to searchJournalDTOWithTopiaId, modifyJournal and removeJournal,
     * so it is the key the journal service looks journals up by.
     */
    private String id;
    private String label;
    private String prefix;
    private String description;

    public JournalDTO(String id, String label, String prefix, String description) {
        this.id = id;
        this.label = label;
        this.prefix = prefix;
        this.description = description;
    }

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public String getPrefix() {
        return prefix;
    }

    public String getDescription() {
        return description;
    }
}
