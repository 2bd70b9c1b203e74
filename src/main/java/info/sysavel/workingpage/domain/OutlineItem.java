package info.sysavel.workingpage.domain;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.*;

import lombok.*;

/** An item of a page's outline, with its own ordered sub-items. */
@Getter
@Setter
@RequiredArgsConstructor
public class OutlineItem {

  private final String workingCardId;
  private String title;
  private String fragment;
  @JsonIgnoreProperties("subItems")
  private List<OutlineItem> subItems = new ArrayList<>();

  public OutlineItem copy() {
    OutlineItem copy = new OutlineItem(workingCardId);
    copy.title = title;
    copy.fragment = fragment;
    subItems.forEach(subItem -> copy.subItems.add(subItem.copy()));
    return copy;
  }

  /** Where that item stands among these items and their sub-items at any depth, or null. */
  public static Place find(List<OutlineItem> items, String workingCardId) {
    for (int index = 0; index < items.size(); index++) {
      OutlineItem item = items.get(index);
      Place place =
          item.workingCardId.equals(workingCardId) ? new Place(items, index) : find(item.subItems, workingCardId);
      if (place != null) {
        return place;
      }
    }
    return null;
  }

  public record Place(List<OutlineItem> items, int index) {

    public OutlineItem item() {
      return items.get(index);
    }
  }
}
