/*
 * Request body naming a page, an outline item in its draft, and the item's new title.
 */
package info.sysavel.workingpage.presentation.command;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@EqualsAndHashCode
@ToString
public class ChangeOutlineItemTitleJsonCommand {

  private String workingPageId;
  private String workingCardId;
  private String title;
}
