package info.sysavel.workingpage.domain;

import java.util.*;

import lombok.*;

/** A page's draft, or the copy of it that was published. */
@Getter
@Setter
public class Page {

  private String title;
  private boolean displayItemNumbers;
  private List<OutlineItem> items = new ArrayList<>();

  public Page copy() {
    Page copy = new Page();
    copy.title = title;
    copy.displayItemNumbers = displayItemNumbers;
    items.forEach(item -> copy.items.add(item.copy()));
    return copy;
  }
}
