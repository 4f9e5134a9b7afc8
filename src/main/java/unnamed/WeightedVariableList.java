/*
 * Stores the weighted variables of one solver row as a sparse map from variable id to weight,
 * linked through slot arrays in ascending id order. add sums weights and drops entries that cancel
 * out, put overwrites a weight, and remove unlinks an entry and frees its slot. Each insert or
 * removal also updates the variable's usageCount and its row registration with the LinearSystem.
 * Freed slots are reused before the arrays double.
 */
package unnamed;

import java.util.Arrays;

// Variable weights kept in a linked list ordered by variable id, stored in parallel arrays.
public final class WeightedVariableList {
    /**
     * Count of linked entries; every walk stops after this many steps even if the next links go
     * further.
     */
    public int numElements;
    /**
     * Current array length, doubled whenever no free slot is left.
     */
    public int capacity;
    /**
     * Variable id per slot, or -1 for a slot freed by remove.
     */
    public int[] variables;
    /**
     * Slot index of the following entry in id order, or -1 at the end.
     */
    public int[] next;
    public float[] weights;
    /**
     * First slot in the list, or -1 when the list is empty.
     */
    public int head;
    /**
     * Last slot handed out while the arrays fill in order; once full is set, it instead names a
     * freed slot to reuse.
     */
    public int tail;
    /**
     * Set once tail reaches the end of the arrays; after that, new entries go into freed slots or
     * force the arrays to grow.
     */
    public boolean full;
    public final LinearSystem system;
    /**
     * Its indexedVariables array maps stored ids back to SolverVariable objects for clear,
     * getVariable and toString.
     */
    public final BindingHolder cache;

    public WeightedVariableList(LinearSystem system, BindingHolder cache) {
        this.numElements = 0;
        this.capacity = 8;
        this.variables = new int[8];
        this.next = new int[8];
        this.weights = new float[8];
        this.head = -1;
        this.tail = -1;
        this.full = false;
        this.system = system;
        this.cache = cache;
    }

    public final void add(SolverVariable var, float weight, boolean allowReordering) {
        // Weights within 0.001 of zero are ignored, so adding 0.0005 changes nothing.
        if (weight > -0.001f && weight < 0.001f) {
            return;
        }
        if (this.head == -1) {
            this.head = 0;
            this.weights[this.head] = weight;
            this.variables[this.head] = var.id;
            this.next[this.head] = -1;
            ++var.usageCount;
            var.addToRow(this.system);
            ++this.numElements;
            if (!this.full) {
                ++this.tail;
                if (this.tail >= this.variables.length) {
                    this.full = true;
                    this.tail = this.variables.length - 1;
                }
            }
            return;
        }

        int current = this.head;
        int previous = -1;

        int counter = 0;
        // Looks for an entry with the same id. Meanwhile previous records the last entry with a
        // smaller id, which is where a new entry is linked to keep ids ascending.
        while (current != -1 && counter < this.numElements) {
            if (this.variables[current] == var.id) {
                // On a matching id the weights are summed, and a sum within 0.001 of zero counts
                // as zero; for example, 1.5 plus -1.5 gives 0 and the entry is unlinked.
                float value = this.weights[current] + weight;
                if (value > -0.001f && value < 0.001f) {
                    value = 0.0f;
                }
                this.weights[current] = value;

                // no need to iterate more
                if (value == 0) {
                    final int lastPos = current;
                    if (current == head) {
                        this.head = this.next[current];
                    } else {
                        this.next[previous] = this.next[current];
                    }

                    // The row registration is dropped only when allowReordering is set; usageCount
                    // and the count go down either way.
                    if (allowReordering) {
                        var.removeFromRow(this.system);
                    }

                    // When the arrays are full, tail points at the vacated slot so the next insert
                    // can try it.
                    if (this.full) {
                        this.tail = lastPos;
                    }

                    --var.usageCount;
                    --this.numElements;

                }
                return;
            }
            if (this.variables[current] < var.id) {
                previous = current;
            }
            current = this.next[current];
            ++counter;
        }

        // Picks a slot. While the arrays fill, it is the one after tail; when full, it is tail's
        // slot if that was freed, or else the first slot marked -1 while fewer entries than slots
        // exist.
        current = this.tail;
        int index;
        if (this.full) {
            index = (this.variables[current] == -1) ? current : this.variables.length;
        } else {
            index = current + 1;
        }
        if (index >= variables.length && numElements < variables.length) {
            for (int i = 0; i < variables.length; i++) {
                if (variables[i] == -1) {
                    index = i;
                    break;
                }
            }
        }
        // With no free slot, the arrays double and the entry takes the first new slot. With 8
        // entries in 8 slots, index becomes 8, capacity 16 and tail 7, and the increment below
        // moves tail to 8.
        if (index >= variables.length) {
            index = variables.length;
            this.capacity *= 2;
            this.full = false;
            this.tail = index - 1;
            this.weights = Arrays.copyOf(this.weights, this.capacity);
            this.variables = Arrays.copyOf(this.variables, this.capacity);
            this.next = Arrays.copyOf(this.next, this.capacity);
        }
        this.variables[index] = var.id;
        this.weights[index] = weight;
        // Links the entry after the last smaller id, or makes it the new head when the walk found
        // no smaller id.
        if (previous != -1) {
            this.next[index] = this.next[previous];
            this.next[previous] = index;
        } else {
            this.next[index] = this.head;
            this.head = index;
        }
        ++var.usageCount;
        var.addToRow(this.system);
        ++this.numElements;
        if (!this.full) {
            ++this.tail;
        }
        // Once tail reaches the end of the arrays, later inserts switch to reusing freed slots.
        if (this.tail >= this.variables.length) {
            this.full = true;
            this.tail = this.variables.length - 1;
        }
    }

    /**
     * Unregisters every stored variable from the row, skipping ids with no cached variable, and
     * resets the bookkeeping. The arrays keep their capacity and old contents, and the next insert
     * starts again at slot 0.
     */
    public final void clear() {
        int current = this.head;
        int counter = 0;
        while (current != -1 && counter < this.numElements) {
            SolverVariable variable = ((SolverVariable[]) this.cache.indexedVariables)[variables[current]];
            if (variable != null) {
                variable.removeFromRow(this.system);
            }
            current = this.next[current];
            ++counter;
        }
        this.head = -1;
        this.tail = -1;
        this.full = false;
        this.numElements = 0;
    }

    /**
     * Returns 0 for an id not in the list; add drops near-zero values and put removes on 0, so a
     * stored weight is never exactly 0.
     */
    public final float getWeight(SolverVariable v) {
        int current = this.head;
        int counter = 0;
        while (current != -1 && counter < this.numElements) {
            if (this.variables[current] == v.id) {
                return this.weights[current];
            }
            current = this.next[current];
            ++counter;
        }
        return 0;
    }

    public final int getSize() {
        return numElements;
    }

    /**
     * index counts positions along the list in id order, not array slots; an index past the end
     * gives null.
     */
    public final SolverVariable getVariable(int index) {
        int current = this.head;
        int counter = 0;
        while (current != -1 && counter < numElements) {
            if (counter == index) {
                return ((SolverVariable[]) cache.indexedVariables)[variables[current]];
            }
            current = next[current];
            ++counter;
        }
        return null;
    }

    /**
     * Same walk as getVariable, returning the weight at that position, or 0 past the end.
     */
    public final float getWeightAt(int index) {
        int current = this.head;
        int counter = 0;
        while (current != -1 && counter < this.numElements) {
            if (counter == index) {
                return this.weights[current];
            }
            current = this.next[current];
            ++counter;
        }
        return 0;
    }

    /**
     * Sets rather than sums the weight, unlike add. Exactly 0 removes the entry and its row
     * registration, while tiny non-zero weights are kept.
     */
    public final void put(SolverVariable var, float weight) {
        if (weight == 0) {
            remove(var, true);
            return;
        }

        if (this.head == -1) {
            this.head = 0;
            this.weights[this.head] = weight;
            this.variables[this.head] = var.id;
            this.next[this.head] = -1;
            ++var.usageCount;
            var.addToRow(this.system);
            ++this.numElements;
            if (!this.full) {
                ++this.tail;
                if (this.tail >= this.variables.length) {
                    this.full = true;
                    this.tail = this.variables.length - 1;
                }
            }
            return;
        }

        int current = this.head;
        int previous = -1;
        int counter = 0;
        while (current != -1 && counter < this.numElements) {
            if (this.variables[current] == var.id) {
                // An existing entry only has its weight replaced; usageCount and row registration
                // stay as they are.
                this.weights[current] = weight;
                return;
            }
            if (this.variables[current] < var.id) {
                previous = current;
            }
            current = this.next[current];
            ++counter;
        }

        current = this.tail;
        int index;
        if (this.full) {
            index = (this.variables[current] == -1) ? current : this.variables.length;
        } else {
            index = current + 1;
        }

        if (index >= variables.length && numElements < variables.length) {
            for (int i = 0; i < variables.length; i++) {
                if (variables[i] == -1) {
                    index = i;
                    break;
                }
            }
        }

        if (index >= variables.length) {
            index = variables.length;
            this.capacity *= 2;
            full = false;
            this.tail = index - 1;
            weights = Arrays.copyOf(this.weights, this.capacity);
            variables = Arrays.copyOf(this.variables, this.capacity);
            next = Arrays.copyOf(this.next, this.capacity);
        }

        this.variables[index] = var.id;
        this.weights[index] = weight;

        if (previous != -1) {
            this.next[index] = this.next[previous];
            this.next[previous] = index;
        } else {
            this.next[index] = this.head;
            this.head = index;
        }
        ++var.usageCount;
        var.addToRow(this.system);
        ++this.numElements;
        if (!this.full) {
            ++tail;
        }
        // Also marks the arrays full once entries occupy every slot.
        if (this.numElements >= this.variables.length) {
            this.full = true;
        }
        if (this.tail >= this.variables.length) {
            this.full = true;
            this.tail = this.variables.length - 1;
        }
    }

    /**
     * Returns the removed weight, or 0 when the id isn't stored; the variable leaves the row only
     * when removeFromDefinition is set.
     */
    public final float remove(SolverVariable variable, boolean removeFromDefinition) {
        if (this.head == -1) {
            return 0;
        }
        int current = this.head;
        int previous = -1;
        int counter = 0;
        while (current != -1 && counter < this.numElements) {
            if (this.variables[current] == variable.id) {
                if (current == this.head) {
                    this.head = this.next[current];
                } else {
                    this.next[previous] = this.next[current];
                }

                if (removeFromDefinition) {
                    variable.removeFromRow(this.system);
                }

                --variable.usageCount;
                --this.numElements;
                // Marks the slot free so later inserts can reuse it.
                this.variables[current] = -1;
                if (this.full) {
                    this.tail = current;
                }
                float r = this.weights[current];
                return r;
            }
            // Here previous tracks the immediate predecessor, which unlinking needs.
            previous = current;
            current = this.next[current];
            ++counter;
        }
        return 0;
    }

    @Override
    public final String toString() {
        String result = "";
        int current = this.head;
        int counter = 0;
        while (current != -1 && counter < this.numElements) {
            result += " -> ";
            result += this.weights[current] + " : ";
            result += ((SolverVariable[]) this.cache.indexedVariables)[this.variables[current]];
            current = this.next[current];
            ++counter;
        }
        return result;
    }
}
