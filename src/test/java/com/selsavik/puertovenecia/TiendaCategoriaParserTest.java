/*
 * Tests Categoria.ParserList and Tienda.ParserList on plain JVM JUnit, using org.json's lenient
 * syntax for input (unquoted keys, single quotes). For each field it checks the value read when
 * the key is absent or has an unexpected shape. It also checks that a list whose element is
 * malformed makes the whole parse throw a RuntimeException with a fixed message and no cause.
 */
package com.selsavik.puertovenecia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.selsavik.puertovenecia.model.Categoria;
import com.selsavik.puertovenecia.model.Tienda;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;

/** Categoria.ParserList and Tienda.ParserList on good input and on each error path their comments name. */
public class TiendaCategoriaParserTest {

    @Test
    public void categoriaParsesDefaultsAndFails() throws Exception {
        List<Categoria> cs = Categoria.ParserList(new JSONObject(
                "{categorias:[{id:23,title:'Ocio',slug:'ocio',model:'Ocio',orden:4},{title:'Sin'}]}"));
        assertEquals(2, cs.size());
        Categoria c = cs.get(0);
        assertEquals("23 Ocio ocio Ocio 4", c.getId() + " " + c.getTitle() + " " + c.getSlug() + " "
                + c.getModel() + " " + c.getOrden());
        assertTrue(c.pertenece_tipo("Ocio"));
        Categoria sin = cs.get(1);
        // Missing integer keys read as 0 and missing strings as null; the second entry has only a
        // title.
        assertEquals("0 null null 0", sin.getId() + " " + sin.getSlug() + " " + sin.getModel() + " " + sin.getOrden());
        // A null model makes pertenece_tipo throw rather than return false.
        assertThrows(NullPointerException.class, () -> sin.pertenece_tipo("Ocio"));

        // A missing categorias key yields an empty list, not an error.
        assertTrue(Categoria.ParserList(new JSONObject("{}")).isEmpty());
        RuntimeException e = assertThrows(RuntimeException.class,
                () -> Categoria.ParserList(new JSONObject("{categorias:[{id:1},5]}")));
        assertEquals("Error al parsear Categorias", e.getMessage());
        // The underlying parse exception is not chained, so only the message is left to tell what
        // failed.
        assertNull(e.getCause());
    }

    @Test
    public void tiendaParsesDefaultsAndFails() throws Exception {
        List<Tienda> ts = Tienda.ParserList(new JSONObject("{tiendas:["
                + "{id:7,title:'moda',telefono:'--',ubicacion:2,zona:6,referencia:'A5;A6',posX:-0.5,posY:0.25,"
                + "imagen:{archivo:'a.jpg'},categorias:[{id:1,model:'Tienda'},{id:23,model:'Ocio'}]},"
                + "{title:'b',imagen:'x'},{title:'c',imagen:{}}]}"));
        Tienda t = ts.get(0);
        // The title comes back with its first letter upper-cased ('moda' becomes 'Moda'), the
        // negative posX -0.5 survives, and imagen is taken from imagen.archivo.
        assertEquals("7 Moda -- 2 6 A5;A6 -0.5 0.25 a.jpg", t.getId() + " " + t.getTitle() + " " + t.getTelefono()
                + " " + t.getUbicacion() + " " + t.getZona() + " " + t.getReferencia() + " " + t.getPosX()
                + " " + t.getPosY() + " " + t.getImagen());
        assertTrue(t.pertenece_tipo("Tienda") && t.pertenece_tipo("Ocio") && t.pertenece_categoria(23));
        // Membership follows the nested categorias only: ids 1 and 23 match, and 2 does not, even
        // though the shop's own ubicacion is 2.
        assertFalse(t.pertenece_tipo("Restaurante") || t.pertenece_tipo("Otro") || t.pertenece_categoria(2));
        // a type read at run time, not a literal, is compared by its text
        assertTrue(t.pertenece_tipo(new String("Tienda")) && t.pertenece_tipo(new String("Ocio")));

        Tienda b = ts.get(1);
        // An imagen given as a plain string reads as "", while an imagen object without archivo
        // reads as null (the third shop).
        assertEquals("", b.getImagen());
        assertEquals("", b.getReferencia());
        assertEquals(0.0, b.getPosX() + b.getPosY(), 0);
        assertNull(b.getTelefono());
        // a shop without categorias belongs to no type or category
        assertFalse(b.pertenece_tipo("Tienda") || b.pertenece_tipo("Ocio") || b.pertenece_categoria(23));
        assertNull(ts.get(2).getImagen());

        assertTrue(Tienda.ParserList(new JSONObject("{}")).isEmpty());
        // The three bad inputs are an empty title, a shop that is not an object, and a category
        // that is not an object; each fails the whole list.
        for (String bad : new String[] { "{tiendas:[{title:''}]}", "{tiendas:[1]}", "{tiendas:[{categorias:[2]}]}" }) {
            RuntimeException e = assertThrows(RuntimeException.class, () -> Tienda.ParserList(new JSONObject(bad)));
            assertEquals("Error al parsear Tiendas", e.getMessage());
            assertNull(e.getCause());
        }
    }
}
