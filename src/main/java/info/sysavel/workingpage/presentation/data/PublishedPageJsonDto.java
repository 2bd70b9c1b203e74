/*
 * Mutable JSON shape of a published page, with the same fields as the draft form but as separate
 * nested types. Lombok makes fields private and generates accessors and equality; with no final
 * fields, the constructor takes no arguments.
 */
package info.sysavel.workingpage.presentation.data;

import java.util.List;
import java.util.Map;

import lombok.AccessLevel;
import lombok.Data;
import lombok.RequiredArgsConstructor;
import lombok.experimental.FieldDefaults;

/**
 * JSON representation of a published page.
 */
@Data
@RequiredArgsConstructor
@FieldDefaults(level = AccessLevel.PRIVATE)
public class PublishedPageJsonDto {

    String title;
    /**
     * Primitive, so it reads false until set.
     */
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
         * Boxed, so a missing level stays null.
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
