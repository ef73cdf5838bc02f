/*
 * Feeds hand-written JSON to the static parsers of Post, Servicio and DescuentoImagen, and checks
 * parsed fields, fallbacks for missing or odd values, and the exception message when one entry is
 * malformed. json lets literals use single quotes by turning each into a double quote before
 * parsing, so no test string can hold a real apostrophe. fails runs a parse and passes only if it
 * throws a RuntimeException whose message begins with the given prefix; a parse that returns fails
 * the test.
 */
package com.selsavik.puertovenecia;

import static org.junit.Assert.*;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;

import com.selsavik.puertovenecia.model.DescuentoImagen;
import com.selsavik.puertovenecia.model.Post;
import com.selsavik.puertovenecia.model.Servicio;

/** The parsers of posts, offers, services and coupon answers: good input and each error path. */
public class PostServicioDescuentoParserTest {

    private static JSONObject json(String s) {
        try {
            return new JSONObject(s.replace('\'', '"'));
        } catch (JSONException e) {
            // AssertionError is not a RuntimeException, so a broken literal inside a fails lambda
            // escapes its catch instead of passing as a parser error.
            throw new AssertionError(e);
        }
    }

    private static void fails(Runnable parse, String message) {
        try {
            parse.run();
            // fail throws an AssertionError, which the RuntimeException catch below does not
            // swallow.
            fail("parsed");
        } catch (RuntimeException e) {
            // The actual message is the assertion text, so a wrong prefix shows what was thrown.
            assertTrue(e.getMessage(), e.getMessage().startsWith(message));
        }
    }

    @Test
    public void posts() {
        // Three entries: a full one, one whose imagen is false, and one whose imagen is an empty
        // object.
        List<Post> l = Post.ParserList(json("{'posts':[{'id':7,'title':'T','fecha':'2025-06-01 10:30:00',"
                + "'fecha_inicio':'2025-06-20','fecha_fin':'2025-06-20','donde':'Plaza sur',"
                + "'imagen':{'archivo':'a.jpg'},'categorias':[{'id':33}]},"
                + "{'id':8,'imagen':false},{'id':9,'imagen':{}}]}"));
        Post p = l.get(0);
        assertEquals(7, p.getId());
        // The feed's yyyy-MM-dd HH:mm:ss becomes dd/MM/yyyy HH:mm:ss in the string form.
        assertEquals("01/06/2025 10:30:00", p.getFechaSt());
        assertEquals("20/06/2025 00:00:00", p.getFechaIniSt()); // fecha_inicio is a date
        assertNull(p.getFechaFin()); // fecha_fin must be a date-time: only that date is dropped
        assertEquals("", p.getFechaFinSt());
        assertEquals("PLAZA SUR", p.getDonde());
        assertEquals("a.jpg", p.getImagen());
        assertTrue(p.pertenece_categoria(33));
        assertEquals("", l.get(1).getImagen()); // non-object imagen
        assertNull(l.get(2).getImagen()); // object without archivo

        assertTrue(Post.ParserList(json("{}")).isEmpty());
        // The second id is not a number, and the whole list fails rather than just that entry.
        fails(() -> Post.ParserList(json("{'posts':[{'id':1},{'id':'x'}]}")), "Error al parsear Posts");
    }

    @Test
    public void ofertas() {
        // Offers use short keys; their dates are kept as the strings given, which is why
        // getFechaIni stays null below.
        List<Post> l = Post.ParserListDescuentos(json("{'ofertas':[{'cod':'101','nom':'Moda','est':'20%',"
                + "'des':'<p>d</p>','con':'c','ini':'01/06/2025','fin':'31/12/2026','ofe':'-20%',"
                + "'img':'http://i/1.png','activo':'0'},{'cod':'102','img':'false'},{'cod':'103'}]}"));
        Post p = l.get(0);
        assertEquals(101, p.getId());
        assertEquals("Moda", p.getTitle());
        assertEquals("20%", p.getSubtitle());
        assertEquals("c", p.getCuando());
        assertEquals("01/06/2025", p.getFechaIniSt());
        assertEquals("31/12/2026", p.getFechaFinSt());
        assertNull(p.getFechaIni());
        assertEquals("-20%", p.getLugar());
        assertEquals("http://i/1.png", p.getImagen());
        assertEquals(1, p.getActivo()); // present counts, whatever its value
        assertEquals("", l.get(1).getImagen());
        assertEquals("", l.get(2).getImagen());
        assertEquals(0, l.get(2).getActivo());

        // The server sends false when nothing matches: an empty list (the screen's empty text).
        assertTrue(Post.ParserListDescuentos(json("{'ofertas':false}")).isEmpty());
        assertTrue(Post.ParserListDescuentos(json("{}")).isEmpty());
        // A non-numeric cod fails the whole list with the same message the posts parser uses.
        fails(() -> Post.ParserListDescuentos(json("{'ofertas':[{'cod':'1'},{'cod':'A7'}]}")), "Error al parsear Posts");
    }

    @Test
    public void servicios() {
        // Four services: a full one, one whose second point is a string, one with a string imagen,
        // and one with an empty imagen object.
        List<Servicio> l = Servicio.ParserList(json("{'servicios':[{'id':5,'title':'aseos','imagen':{'archivo':'s.png'},"
                + "'categorias':[{'id':41}],'puntos':[{'posXa':0.5,'posYa':-0.25,'level':2},{}]},"
                + "{'id':6,'imagen':{'archivo':'t.png'},'puntos':[{'posXa':0.1},'x',{'posXa':0.2}]},"
                + "{'imagen':'s.png'},{'imagen':{}}]}"));
        Servicio s = l.get(0);
        // The lower-case title comes back capitalised.
        assertEquals("Aseos", s.getTitle());
        assertEquals("s.png", s.getImagen());
        assertTrue(s.pertenece_categoria(41));
        assertEquals(2, s.getPuntos().size());
        assertEquals(0.5f, s.getPuntos().get(0).posX, 0f);
        assertEquals(-0.25f, s.getPuntos().get(0).posY, 0f);
        assertEquals(2, s.getPuntos().get(0).level);
        assertEquals(0, s.getPuntos().get(1).level); // absent keys stay 0
        assertEquals(1, l.get(1).getPuntos().size()); // points before a bad one are kept
        assertEquals("", l.get(2).getImagen()); // non-object imagen
        assertNull(l.get(3).getImagen());
        assertTrue(l.get(3).getPuntos().isEmpty());

        assertTrue(Servicio.ParserList(json("{}")).isEmpty());
        // Two failing cases: an entry that is not an object, and an entry with an empty title.
        fails(() -> Servicio.ParserList(json("{'servicios':[{'id':1},'x']}")), "Error al parsear Servicios");
        fails(() -> Servicio.ParserList(json("{'servicios':[{'id':1},{'title':''}]}")), "Error al parsear Servicios");
        // A bad point must not drop the service's image (Servicio's puntos catch clears it).
        assertEquals("t.png", l.get(1).getImagen());
    }

    @Test
    public void descuentoImagen() {
        // A qr value is kept as given, data URL included, and the message defaults to empty.
        DescuentoImagen ok = DescuentoImagen.parse(json("{'qr':'data:image/png;base64,AAAA'}"));
        assertEquals("data:image/png;base64,AAAA", ok.getUrlImagen());
        assertEquals("", ok.getMensaje());
        DescuentoImagen msg = DescuentoImagen.parse(json("{'msg':'No existe'}"));
        assertEquals("", msg.getUrlImagen()); // empty: the screen shows the message instead
        assertEquals("No existe", msg.getMensaje());
    }
}
