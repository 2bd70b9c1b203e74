/*
 * Exercises the API end to end over HTTP against one server started on a free local port for the
 * whole class. Each test gets its own random page id and starts with three root items whose ids
 * are stored in outline order. Commands send JSON bodies, with DELETE for removals and POST
 * otherwise, and outline order is checked through the key order of allOutlineItems.
 */
package info.sysavel.workingpage;

import com.fasterxml.jackson.databind.*;
import com.fasterxml.jackson.databind.node.*;

import java.net.*;
import java.net.http.*;
import java.util.*;

import lombok.SneakyThrows;

import org.apache.cxf.endpoint.Server;
import org.junit.jupiter.api.*;

import static org.junit.jupiter.api.Assertions.assertEquals;

class WorkingPageApiTest {

  private static final ObjectMapper MAPPER = new ObjectMapper();
  private static String address;
  private static Server server;
  /**
   * JUnit makes a new instance per test, so each test works on a fresh page.
   */
  private final String page = UUID.randomUUID().toString();
  private String[] ids;

  @BeforeAll
  static void start() throws Exception {
    // Port 0 makes the system pick a free port; the socket closes before the server binds it.
    try (ServerSocket socket = new ServerSocket(0)) {
      address = "http://127.0.0.1:" + socket.getLocalPort() + "/";
    }
    server = WorkingPageApplication.start(address);
  }

  @AfterAll
  static void stop() {
    server.destroy();
  }

  @BeforeEach
  void addThreeItems() {
    for (int i = 0; i < 3; i++) {
      assertEquals(204, command("addOutlineItem"));
    }
    ids = ids().toArray(new String[0]);
  }

  @SneakyThrows
  private HttpResponse<String> send(String method, String path, String body) {
    return HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(address + "working-page/" + path))
        .header("Content-Type", "application/json").method(method, HttpRequest.BodyPublishers.ofString(body))
        .build(), HttpResponse.BodyHandlers.ofString());
  }

  private int command(String name, String... fields) {
    ObjectNode body = MAPPER.createObjectNode().put("workingPageId", page);
    // fields holds name-value pairs; a later pair overwrites the page id, and a null value is sent
    // as JSON null.
    for (int i = 0; i < fields.length; i += 2) {
      body.put(fields[i], fields[i + 1]);
    }
    return send(name.startsWith("remove") ? "DELETE" : "POST", "command/" + name, body.toString()).statusCode();
  }

  private int move(int item, int parent) {
    return command("moveOutlineItem", "workingCardId", ids[item], "parentWorkingCardId", ids[parent]);
  }

  @SneakyThrows
  private JsonNode read(String query) {
    HttpResponse<String> response = send("GET", "query/" + query + "?workingPageId=" + page, "");
    // Non-200 replies come back as a number node holding the status, so tests can compare codes
    // through the same call.
    return response.statusCode() == 200 ? MAPPER.readTree(response.body()) : IntNode.valueOf(response.statusCode());
  }

  private JsonNode item(int index) {
    // Finds the item first added at that index, wherever it now sits in the tree.
    return read("draft").at("/allOutlineItems/" + ids[index]);
  }

  private List<String> ids() {
    List<String> ids = new ArrayList<>();
    read("draft").get("allOutlineItems").fieldNames().forEachRemaining(ids::add);
    return ids;
  }

  @Test
  void addOutlineItemAppends() {
    command("addOutlineItem");
    assertEquals(List.of(ids), ids().subList(0, 3));
    assertEquals(4, ids().size());
  }

  @Test
  void changeTitleAndToggleDisplayItemNumbers() {
    assertEquals(204, command("changeTitle", "title", "Guide"));
    assertEquals("Guide", read("draft").get("title").asText());
    // The flag starts false, so two toggles give true and then false.
    for (boolean expected : new boolean[] {true, false}) {
      assertEquals(204, command("toggleDisplayItemNumbers"));
      assertEquals(expected, read("draft").get("displayItemNumbers").asBoolean());
    }
  }

  @Test
  void changeOutlineItemTitleAndFragment() {
    command("changeOutlineItemTitle", "workingCardId", ids[0], "title", "Intro");
    assertEquals(204, command("changeOutlineItemFragment", "workingCardId", ids[0], "fragment", "intro"));
    assertEquals("Intro intro", item(0).get("title").asText() + " " + item(0).get("fragment").asText());
  }

  @Test
  void removeOutlineItemWithItsSubItems() {
    // Item 1 becomes a child of item 0, so removing item 0 takes both and leaves only item 2.
    move(1, 0);
    assertEquals(204, command("removeOutlineItem", "workingCardId", ids[0]));
    assertEquals(List.of(ids[2]), ids());
  }

  @Test
  void moveOutlineItemUnderAParentAndToRoot() {
    // Builds 0 > 2 > 1, putting item 1 at level 3 with number 1.1.1; moving item 2 to the root
    // appends it after item 0, so it numbers 2.
    move(2, 0);
    assertEquals(204, move(1, 2));
    assertEquals(ids[2], item(0).at("/subItems/0/workingCardId").asText());
    assertEquals("1.1.1 3", item(1).get("hierarchyNumber").asText() + " " + item(1).get("level"));
    command("moveOutlineItem", "workingCardId", ids[2], "moveToRoot", "true");
    assertEquals("2", item(2).get("hierarchyNumber").asText());
  }

  @Test
  void moveOutlineSubItemUpAndDownUpToTheEdges() {
    move(1, 0);
    move(2, 0);
    // Sub-items of 0 start as [1, 2]: the first Up swaps them and the second stops at the top; the
    // first Down swaps back and the second stops at the bottom.
    for (String direction : List.of("Up", "Up", "Down", "Down")) {
      command("moveOutlineSubItem" + direction, "parentWorkingCardId", ids[0], "workingCardId", ids[2]);
      assertEquals(direction.equals("Up") ? List.of(ids[0], ids[2], ids[1]) : List.of(ids), ids());
    }
  }

  @Test
  void publishKeepsACopyThatDraftEditsLeaveAlone() {
    assertEquals(204, command("publish"));
    JsonNode published = read("published");
    command("changeOutlineItemTitle", "workingCardId", ids[0], "title", "Second");
    assertEquals(published, read("published"));
  }

  @Test
  void discardDraftGoesBackToThePublishedPage() {
    command("publish");
    command("removeOutlineItem", "workingCardId", ids[0]);
    assertEquals(204, command("discardDraft"));
    assertEquals(read("published"), read("draft"));
  }

  @Test
  void errorsChangeNothing() {
    assertEquals(400, send("GET", "query/draft", "").statusCode());
    assertEquals(404, send("GET", "query/draft?workingPageId=none", "").statusCode());
    assertEquals(404, read("published").asInt());
    // Builds 0 > 1 > 2, so item 2 is no direct child of 0 and lies below it, which the later
    // up-move and move must refuse.
    move(1, 0);
    move(2, 1);
    JsonNode before = read("draft");
    assertEquals(400, command("publish", "workingPageId", null));
    assertEquals(404, command("moveOutlineItem", "workingCardId", ids[0], "parentWorkingCardId", "none"));
    assertEquals(404, command("moveOutlineSubItemUp", "parentWorkingCardId", ids[0], "workingCardId", ids[2]));
    assertEquals(400, move(0, 2));
    assertEquals(before, read("draft"));
  }
}
