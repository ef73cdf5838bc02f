package com.selsavik.puertovenecia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

import com.selsavik.puertovenecia.model.Parking;

/** Parking's fixed table and its lookups. */
public class ParkingModelTest {

    @Test
    public void lookupsByIdAndResource() {
        // Ids 1..17 and drawables are unique; letters A..D repeat outside and underground.
        Set<Integer> ids = new HashSet<>(), resources = new HashSet<>();
        for (Parking p : Parking.getParkings()) {
            ids.add(p.getIdParking());
            resources.add(p.getResource());
        }
        assertEquals(17, ids.size());
        assertEquals(17, resources.size());
        assertEquals(1, Parking.getParkingByResource(R.drawable.parking_letra_a).getIdParking());
        Parking a1 = Parking.getParkingByResource(R.drawable.parking_letra_a_1);
        assertEquals("A", a1.getLetra());
        assertEquals("Parking subterraneo -1 A", a1.getNombre());
        assertEquals(R.drawable.ico_corteingles, Parking.getParkingById(17).getResource());
        // Unknown drawable, unknown ids: null.
        assertNull(Parking.getParkingByResource(0));
        assertNull(Parking.getParkingByResource(R.drawable.logo_corte));
        assertNull(Parking.getParkingById(0));
        assertNull(Parking.getParkingById(18));
        // Each call builds new objects: a change to one never reaches later lookups.
        Parking.getParkings().get(0).setResource(R.drawable.logo_corte);
        assertEquals(R.drawable.parking_letra_a, Parking.getParkingById(1).getResource());
        assertNull(Parking.getParkingByResource(R.drawable.logo_corte));
    }
}
