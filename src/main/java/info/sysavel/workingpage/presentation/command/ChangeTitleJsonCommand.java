/*
 * Request body carrying a page id and the new title for that page's draft.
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
public class ChangeTitleJsonCommand {

  private String workingPageId;
  private String title;
}
