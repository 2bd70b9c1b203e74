/*
 * Mutable JSON shape of a draft: a title, a number-display flag and a string-keyed map of outline
 * items with nested sub-items. Lombok makes fields private and generates accessors and equality;
 * with no final fields, the constructor takes no arguments.
 */
package info.sysavel.workingpage.presentation.data;

import java.util.List;
import java.util.Map;

import lombok.AccessLevel;
import lombok.Data;
import lombok.RequiredArgsConstructor;
import lombok.experimental.FieldDefaults;

/**
 * JSON representation of a draft.
 */
@Data
@RequiredArgsConstructor
@FieldDefaults(level = AccessLevel.PRIVATE)
public class DraftJsonDto {

    String title;
    boolean displayItemNumbers;
    Map<String, OutlineItemDto> allOutlineItems;

    @Data
    @RequiredArgsConstructor
    @FieldDefaults(level = AccessLevel.PRIVATE)
    public static class OutlineItemDto {

        String workingCardId;
        String title;
        String fragment;
        /**
         * Boxed, so a missing level stays null instead of defaulting to zero.
         */
        Integer level;
        String hierarchyNumber;
        List<OutlineSubItemDto> subItems;
    }

    @Data
    @RequiredArgsConstructor
    @FieldDefaults(level = AccessLevel.PRIVATE)
    public static class OutlineSubItemDto {

        String workingCardId;
        String title;
        String fragment;
    }
}
