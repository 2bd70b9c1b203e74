/*
 * Answers reads of a page's draft or published version, holding the page's lock while converting
 * it to JSON DTOs. Both go through read, which maps the page with Jackson and adds a flat map of
 * every outline item keyed by working card id with its level and hierarchy number. A missing page
 * id gives 400; an unknown page or one never published gives 404.
 */
package info.sysavel.workingpage.presentation;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import info.sysavel.workingpage.domain.*;
import info.sysavel.workingpage.presentation.data.DraftJsonDto;
import info.sysavel.workingpage.presentation.data.DraftJsonDto.OutlineItemDto;
import info.sysavel.workingpage.presentation.data.PublishedPageJsonDto;

import java.util.*;
import java.util.function.Function;

import jakarta.ws.rs.*;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public class WorkingPageQueryApiImpl implements WorkingPageQueryApi {

  /** Copies between objects of one JSON shape. */
  private static final ObjectMapper MAPPER =
      new ObjectMapper().disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);

  private final Map<String, WorkingPage> workingPages;

  @Override
  public DraftJsonDto getDraft(String workingPageId) {
    return read(workingPageId, WorkingPage::getDraft);
  }

  @Override
  public PublishedPageJsonDto getPublishedPage(String workingPageId) {
    // The draft-shaped result is re-mapped to the published type, ignoring properties that type
    // lacks.
    return MAPPER.convertValue(read(workingPageId, WorkingPage::getPublished), PublishedPageJsonDto.class);
  }

  private DraftJsonDto read(String workingPageId, Function<WorkingPage, Page> side) {
    if (workingPageId == null) {
      throw new BadRequestException();
    }
    WorkingPage workingPage = workingPages.get(workingPageId);
    if (workingPage == null) {
      throw new NotFoundException();
    }
    synchronized (workingPage) {
      Page page = side.apply(workingPage);
      if (page == null) {
        throw new NotFoundException();
      }
      DraftJsonDto dto = MAPPER.convertValue(page, DraftJsonDto.class);
      // LinkedHashMap keeps depth-first pre-order, so each parent comes before its sub-items in
      // outline order.
      dto.setAllOutlineItems(new LinkedHashMap<>());
      addOutlineItems(dto.getAllOutlineItems(), page.getItems(), 1, "");
      return dto;
    }
  }

  /**
   * Siblings are numbered from 1 under their parent's number, e.g. the first sub-item of the
   * second root item gets level 2 and number 2.1.
   */
  private static void addOutlineItems(Map<String, OutlineItemDto> all, List<OutlineItem> items, int level,
      String numberPrefix) {
    for (int index = 0; index < items.size(); index++) {
      OutlineItem item = items.get(index);
      OutlineItemDto dto = MAPPER.convertValue(item, OutlineItemDto.class);
      dto.setLevel(level);
      dto.setHierarchyNumber(numberPrefix + (index + 1));
      all.put(item.getWorkingCardId(), dto);
      addOutlineItems(all, item.getSubItems(), level + 1, dto.getHierarchyNumber() + ".");
    }
  }
}
