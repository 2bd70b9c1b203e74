/*
 * JSON request body for adding an outline item; it names only the target working page.
 */
package info.sysavel.workingpage.presentation.command;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Lombok generates the accessors, equals, hashCode and toString, and the setters with the implicit
 * no-arg constructor let the JSON mapper fill the fields.
 */
@Getter
@Setter
@EqualsAndHashCode
@ToString
public class AddOutlineItemJsonCommand {

  private String workingPageId;
}
